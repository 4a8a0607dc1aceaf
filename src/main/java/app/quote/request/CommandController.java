/*
 * Builds add-quote and remove-quote command records and sends them as text over the connection of
 * the context's controller. Each record starts from the query ID and the storage version, then
 * takes the command code and the '|'-joined lists as further fields through RecordBuilder.
 * setContext hands one context to all four handlers. It must run before either send method, since
 * both read the context through defaultCommand.
 */
package app.quote.request;

import app.feed.ContextAware;
import app.feed.command.CommandHandler;
import app.feed.command.DefaultCommandHandler;
import app.feed.command.HttpCommandHandler;
import app.feed.command.SimpleCommandHandler;
import app.market.util.RecordBuilder;

import com.talrotia.nsscore.context.model.NssCoreContext;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommandController extends ContextAware {

    public CommandHandler commandHandler = new CommandHandler();
    public DefaultCommandHandler defaultCommand = new DefaultCommandHandler();
    public SimpleCommandHandler simpleCommand = new SimpleCommandHandler();
    public HttpCommandHandler httpCommand = new HttpCommandHandler();

    public void addQuotes(int qid, List<String> codes, List<String> groups, int command) {

        // Read on every call, so each record carries the storage version current at send time.
        int version = defaultCommand.context.getStorage().getVersion();

        RecordBuilder builder = new RecordBuilder(qid, version);
        builder.append(String.valueOf(command));
        // Codes 00700 and 00005 become the single field 00700|00005.
        builder.append(StringUtils.join(codes, "|"));
        builder.append(StringUtils.join(groups, "|"));

        // Because assertionsOff is true, the short-circuit skips both checks, so empty lists reach
        // the send unchecked.
        if (!DefaultCommandHandler.assertionsOff && (codes == null || codes.size() <= 0))
            throw new AssertionError();

        if (!DefaultCommandHandler.assertionsOff && (groups == null || groups.size() <= 0))
            throw new AssertionError();

        defaultCommand.context.getController().connection.send(builder.toString());

        String message = "send add quote command: " + builder.toString().trim();
    }

    @Override
    public void setContext(NssCoreContext context) {
        this.commandHandler.context = context;
        this.defaultCommand.context = context;
        this.simpleCommand.context = context;
        this.httpCommand.context = context;
    }

    public void removeQuotes(int qid, List<String> messages, List<String> codes) {

        int version = defaultCommand.context.getStorage().getVersion();

        RecordBuilder builder = new RecordBuilder(qid, version);
        // command code for removing quotes
        builder.append(String.valueOf(3));
        builder.append(StringUtils.join(messages, "|"));
        builder.append(StringUtils.join(codes, "|"));

        if (!DefaultCommandHandler.assertionsOff && (messages == null || messages.size() <= 0))
            throw new AssertionError();

        if (!DefaultCommandHandler.assertionsOff && (codes == null || codes.size() <= 0))
            throw new AssertionError();

        // Same send path as addQuotes; nothing waits for a reply here.
        defaultCommand.context.getController().connection.send(builder.toString());

        String message = "send remove quote command: " + builder.toString().trim();
    }
}
