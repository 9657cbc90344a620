package androidx.biometric;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Test helper: answers the biometric prompt shown over an activity as the system does when the
 * user's finger is recognised: the prompt's view model gets the result, with the crypto object the
 * app handed to the prompt, and the prompt passes it on to the app's callback.
 */
public final class BiometricPromptAnswer {
    private BiometricPromptAnswer() {
    }

    /** False when no prompt is waiting for an answer. */
    public static boolean recognised(FragmentActivity activity) {
        BiometricViewModel prompt = new ViewModelProvider(activity).get(BiometricViewModel.class);
        if (!prompt.isPromptShowing()) {
            return false;
        }
        prompt.setAuthenticationResult(new BiometricPrompt.AuthenticationResult(
                prompt.getCryptoObject(), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        return true;
    }
}
