/*
 * Holds the core context passed to setContext in a public field.
 */
package app.feed.command;

import app.feed.ContextAware;

import com.talrotia.nsscore.context.model.NssCoreContext;

public class SimpleCommandHandler extends ContextAware {

    public NssCoreContext context;

    @Override
    public void setContext(NssCoreContext context) {
        this.context = context;
    }
}
