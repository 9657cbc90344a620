/*
 * Holds immutable prompt settings that callers pass to the BiometricTaskApi authentication
 * methods. The fluent Builder has setters that each store one value and return the same builder
 * for chaining. create() reads every builder field into a new PromptConfig at that moment, so
 * changing the builder afterwards does not alter configs already created. Strings left unset stay
 * null, and confirmationRequired defaults to false.
 */
package com.platform.usercenter.sdk.verifysystembasic.biometric

/**
 * The private constructor means instances can only be made through Builder.create().
 */
class PromptConfig private constructor(builder: Builder) {
    val mTitle = builder.mTitle
    val mSubTitle = builder.mSubTitle
    val mDesc = builder.mDesc
    val mIsConfirmationRequired = builder.mIsConfirmationRequired
    val mNegativeButtonText = builder.mNegativeButtonText
    val algorithmName = builder.algorithmName
    val aesSec = builder.aesSec
    val randomCode = builder.randomCode

    /**
     * Builder properties have private setters, so callers can read them but can only change them
     * through the fluent methods below.
     */
    class Builder {
        var mTitle: String? = null
            private set
        var mSubTitle: String? = null
            private set
        var mDesc: String? = null
            private set
        var mNegativeButtonText: String? = null
            private set
        var mIsConfirmationRequired: Boolean = false
            private set
        var algorithmName: String? = null
            private set
        var aesSec: String? = null
            private set
        var randomCode: String? = null
            private set

        fun title(title: String): Builder {
            this.mTitle = title
            return this
        }

        fun subTitle(subTitle: String): Builder {
            this.mSubTitle = subTitle
            return this
        }

        fun desc(desc: String): Builder {
            this.mDesc = desc
            return this
        }

        fun confirmationRequired(confirmationRequired: Boolean): Builder {
            this.mIsConfirmationRequired = confirmationRequired
            return this
        }

        fun negativeButtonText(negativeButtonText: String): Builder {
            this.mNegativeButtonText = negativeButtonText
            return this
        }

        /**
         * A builder can be reused, and each call returns a separate snapshot of its current
         * values.
         */
        fun create(): PromptConfig {
            return PromptConfig(this)
        }

        fun algorithmName(algorithmName: String): Builder {
            this.algorithmName = algorithmName
            return this
        }

        fun aesSec(aesSec: String): Builder {
            this.aesSec = aesSec
            return this
        }

        fun randomCode(randomCode: String): Builder {
            this.randomCode = randomCode
            return this
        }
    }
}
