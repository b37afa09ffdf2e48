package antara.systemhaus.com.base.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import antara.systemhaus.com.base.request.retrofit.RequestManager;
import antara.systemhaus.com.base.util.ProgramaUtil;

/**
 * Base of the program's screens: sets the layout, shows the program title in the action bar and
 * then lets the screen initialize its views.
 */
public abstract class ActionBarActivity extends Activity {

    private final RequestManager requestManager = new RequestManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        setTitle(ProgramaUtil.TITLE);
        initialize();
    }

    protected abstract void initialize();

    public abstract int getLayout();

    public RequestManager getRequestManager() {
        return requestManager;
    }

    /**
     * Shows a message to the user: a toast, or a dialog that must be dismissed where
     * popNotification is true.
     */
    public void processNotification(String message) {
        if (popNotification()) {
            new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    public boolean popNotification() {
        return false;
    }
}
