/*
 * Holds the core context from setContext plus a fixed command name, HttpCommand.
 */
package app.feed.command;

import app.feed.ContextAware;

import com.talrotia.nsscore.context.model.NssCoreContext;

public class HttpCommandHandler extends ContextAware {

    public NssCoreContext context;

    public String commandName = "HttpCommand";

    @Override
    public void setContext(NssCoreContext context) {
        this.context = context;
    }
}
