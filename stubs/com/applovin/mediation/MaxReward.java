// Stand-in for the AppLovin MAX SDK's MaxReward, for builds and tests here (not the real SDK).
package com.applovin.mediation;

public class MaxReward {
}
