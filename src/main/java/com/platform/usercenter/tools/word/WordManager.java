package com.platform.usercenter.tools.word;

/** The usercenter's word (text) manager; one per process. */
public final class WordManager {
    private static final WordManager INSTANCE = new WordManager();

    private WordManager() {
    }

    public static WordManager getInstance() {
        return INSTANCE;
    }
}
