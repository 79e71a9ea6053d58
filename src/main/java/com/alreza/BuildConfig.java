package com.alreza;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
