/*
 * Tinker entry application that loads com.bridenia.ApplicationLike by name and delegates to it.
 */
package com.bridenia;

import com.tencent.tinker.loader.app.TinkerApplication;

public class GlobalApp extends TinkerApplication {
    public GlobalApp() {
        super(15, "com.bridenia.ApplicationLike", "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
