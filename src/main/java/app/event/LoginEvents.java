package app.event;

/**
 * As the superclass, AppEvent initializes its map before these lookups run; a key missing from
 * that map makes class initialization fail.
 */
public class LoginEvents extends AppEvent {
    /** HTTP Login 成功事件代碼。 */
    public static final int httpLoginSuccess = getEventCode("HttpLoginSuccess");
    /** HTTP Login 失敗事件代碼。 */
    public static final int httpLoginFailed = getEventCode("HttpLoginFailed");
    /** NSS 登入成功事件代碼。 */
    public static final int nssLoginSuccess = getEventCode("NssLoginSucess");
    /** NSS 登入失敗事件代碼。 */
    public static final int nssLoginFailed = getEventCode("NssLoginFailed");
    /** NSS 重複登入事件代碼。 */
    public static final int nssLoginDuplicated = getEventCode("NssLoginDuplicated");
    /** NSS 登入未知事件代碼。 */
    public static final int nssLoginUnknown = getEventCode("NssLoginUnknown");
    /** Snapshot 登入成功事件代碼。 */
    public static final int snapshotLoginSuccess = getEventCode("SnapshotLoginSuccess");

    /**
     * Constructor
     *@param event int，事件代碼。
     *@param name String，未使用，事件名稱固定為 null。
     *@param market String，市場類型，例如 HK。
     *@param data Object，資料內容。
     */
    public LoginEvents(int event, String name, String market, Object data) {
        // name() is therefore null, so toJsonString writes JSON null and toJson omits the key.
        super(event, null, market, data);
    }
}
