/*
 * A ClickableSpan that, when clicked, runs a stored accessibility action on a stored node. It
 * passes spanId in the action's argument Bundle under the key ACCESSIBILITY_CLICKABLE_SPAN_ID.
 */
package accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoCompat command;
    public final int actionId;

    public AccessibleClickableSpan(int spanId, AccessibilityNodeInfoCompat command, int actionId) {
        this.spanId = spanId;
        this.command = command;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        args.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        // The clicked view is not used, and the boolean result of performAction is discarded.
        command.performAction(actionId, args);
    }
}
