// Stand-in for StatefulLayout's CustomStateOptions: image and message of a custom state.
package com.gturedi.views;

/**
 * What StatefulLayout.showCustom shows: an image resource and a message.
 */
public class CustomStateOptions {
    int imageRes;
    String message;

    public CustomStateOptions image(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public CustomStateOptions message(String message) {
        this.message = message;
        return this;
    }

    /** The stand-in draws no shimmer in any state, so there is nothing to hide. */
    public CustomStateOptions hideShimmer() {
        return this;
    }
}
