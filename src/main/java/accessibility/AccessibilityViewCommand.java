/*
 * Declares a callback that performs an action on a view, with one argument type per action.
 * ViewCommand's setBundle ignores its bundle, and no subclass adds fields or overrides it, so an
 * argument object conveys only its type.
 */
package accessibility;

import android.os.Bundle;
import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view, ViewCommand arguments);

    abstract class ViewCommand {
        public void setBundle(Bundle bundle) {
        }
    }

    final class ShowOnScreenCommand extends ViewCommand {
    }

    final class ScrollForwardCommand extends ViewCommand {
    }

    final class ScrollBackwardCommand extends ViewCommand {
    }

    final class SetSelectionCommand extends ViewCommand {
    }

    final class CopyCommand extends ViewCommand {
    }

    final class ClickCommand extends ViewCommand {
    }

    final class FocusCommand extends ViewCommand {
    }
}
