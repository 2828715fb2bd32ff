// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration, for builds and tests here (not the real SDK).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
