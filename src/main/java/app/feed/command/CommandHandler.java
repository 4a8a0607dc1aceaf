/*
 * Keeps the core context given to setContext in a public field, which CommandController also
 * assigns directly.
 */
package app.feed.command;

import app.feed.ContextAware;

import com.talrotia.nsscore.context.model.NssCoreContext;

import java.util.HashMap;
import java.util.Map;

public class CommandHandler extends ContextAware {

    public NssCoreContext context;
    private Map<String, CommandHandler> handlerMap = new HashMap<>();

    @Override
    public void setContext(NssCoreContext context) {
        this.context = context;
    }


}
