/*
 * Maps wire action names to SDK actions; only PROXY and DROP_PROXY override responseName.
 */
package ru.alrevo.common.incomingAction

enum class SdkIncomingActions {
    SHOW_AUTH,
    TEST_EMPTY,
    PROXY {
        override var responseName: String = "setupProxySettings"
    },
    DROP_PROXY {
        override var responseName: String = "resetProxy"
    };

    open var responseName: String = ""
}
