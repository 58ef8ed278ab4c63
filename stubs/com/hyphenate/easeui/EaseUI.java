// Stand-in for EaseUI (the served kit needs AndroidX): holds the app's chat settings provider.
package com.hyphenate.easeui;

import com.hyphenate.chat.EMMessage;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private EaseSettingsProvider settingsProvider;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    /**
     * The app's answers to whether a message may notify and whether voice plays on the speaker.
     */
    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }
}
