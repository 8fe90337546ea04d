/*
 * Gives each screen a fixed start-up order, content view first and then initViews, plus one
 * waiting dialog that showToastMessage opens and hideLoading closes.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.ProcessDialog;

/**
 * Screen base: sets the content view from the layout id, then lets the screen wire its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProcessDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews so that the views it looks up exist.
        setContentView(getLayoutId());
        initViews();
    }

    /**
     * Shows the waiting dialog with the message until hideLoading.
     */
    public void showToastMessage(String message) {
        loadingDialog = new ProcessDialog(this);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * Only the dialog from the latest showToastMessage is closed, and nothing happens when none
     * was opened or it is already gone.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
