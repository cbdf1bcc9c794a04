package callbacks;

import androidx.compose.runtime.MutableState;
import app.update.UpdateChecker;
import app.update.UpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "当前版本" row's click. Asks the update addresses in turn off the main thread; while it runs
 * checking is true. Then showUpdateDialog holds the dialog title, updateMessage its text and
 * updateResult the download URL (null unless a newer version is offered).
 */
public final class CheckUpdateAction implements Function0 {
    public final UpdateChecker checker;
    public final MutableState checking;
    public final MutableState updateResult;
    public final MutableState showUpdateDialog;
    public final MutableState updateMessage;
    public final int kind;

    public CheckUpdateAction(UpdateChecker checker, MutableState checking, MutableState updateResult,
            MutableState showUpdateDialog, MutableState updateMessage, int kind) {
        this.checker = checker;
        this.checking = checking;
        this.updateResult = updateResult;
        this.showUpdateDialog = showUpdateDialog;
        this.updateMessage = updateMessage;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (Boolean.TRUE.equals(checking.getValue())) {
            return Unit.INSTANCE;
        }
        checking.setValue(Boolean.TRUE);
        new Thread(this::check, "update-check").start();
        return Unit.INSTANCE;
    }

    private void check() {
        String title = "检查更新失败";
        String message = "暂时无法检查更新";
        String url = null;
        for (String address : checker.updateUrls()) {
            try {
                UpdateInfo release = checker.fetchUpdateInfo(address);
                if (release.getAvailable() && release.getDownloadUrl() != null && checker.isNewerVersion(release)) {
                    title = "发现新版本 v" + release.getVersionName();
                    message = release.getNotes();
                    url = release.getDownloadUrl();
                } else {
                    title = "已是最新版本";
                    message = "当前版本 v1.0.3";
                }
                break;
            } catch (Exception e) {
                // The next address is asked; when none answers the failure is shown.
            }
        }
        updateResult.setValue(url);
        updateMessage.setValue(message);
        showUpdateDialog.setValue(title);
        checking.setValue(Boolean.FALSE);
    }
}
