// Stand-in for the ironSource LevelPlay SDK's InitializationListener, for builds and tests here (not the real SDK).
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
