// A small working replacement of BubbleSeekBar 3.x (com.xw.repo), written from the app's calls.
package com.xw.repo;

/** Collects the bar's settings; build() applies them to the bar and redraws it. */
public class BubbleConfigBuilder {

    float min;
    float max = 100;
    float progress;
    int bubbleTextSize = 14;
    private final BubbleSeekBar bar;

    BubbleConfigBuilder(BubbleSeekBar bar) {
        this.bar = bar;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public BubbleConfigBuilder bubbleTextSize(int sp) {
        this.bubbleTextSize = sp;
        return this;
    }

    public void build() {
        bar.config(this);
    }
}
