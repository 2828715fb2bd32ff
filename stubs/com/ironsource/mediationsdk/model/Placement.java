// Stand-in for the ironSource LevelPlay SDK's Placement, for builds and tests here (not the real SDK).
package com.ironsource.mediationsdk.model;

public class Placement {
}
