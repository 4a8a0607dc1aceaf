package app.feed.command;

import app.feed.ContextAware;

import com.talrotia.nsscore.context.model.NssCoreContext;

/**
 * Its context is the one CommandController reads for the storage version and the connection.
 */
public class DefaultCommandHandler extends ContextAware {

    // keeps the argument checks of CommandController switched off
    public static final boolean assertionsOff = true;

    public NssCoreContext context;

    @Override
    public void setContext(NssCoreContext context) {
        this.context = context;
    }

}
