/*
 * Base type with a no-op setContext that subclasses override to keep the core context.
 */
package app.feed;

import com.talrotia.nsscore.context.model.NssCoreContext;

public class ContextAware {
    public void setContext(NssCoreContext context) {}
}
