// Stand-in for the Kwai Network SDK's ad loader, for builds and tests here (not the real SDK).
package com.kwai.network.sdk.loader.common.interf;

public interface IKwaiAdLoader<R> {
    void loadAd(R request);
}
