/*
 * Click listener that closes the given PrivacyPolicyActivity by calling finish on it whenever the
 * view it is attached to is clicked.
 */
package app.ui;

import android.view.View;

import com.selnenix.jsdeveloperapps.activity.PrivacyPolicyActivity;

public class FinishClickListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public FinishClickListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
