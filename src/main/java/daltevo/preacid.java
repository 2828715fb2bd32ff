package daltevo;

public final class preacid implements Runnable {
    public final gamopetalous unadjournment;

    @Override
    public final void run() {
        gamopetalous loader = unadjournment;
        // Once the loader's unadjournment counter reaches 3, no more load is attempted. For
        // example, a count of 2 still loads and 3 stops.
        if (loader.unadjournment >= 3) {
            return;
        }
        loader.bridavan_3.loadAd();
    }

    public preacid(gamopetalous loader) {
        this.unadjournment = loader;
    }
}
