/*
 * At class load, wraps the two empty row contents of ContentLambda2 in composable lambda holders,
 * each with a fixed integer key.
 */
package app.ui;

import lambdas.ComposableLambdaHolder;

public abstract class ComposableSingletons {
    public static final ComposableLambdaHolder contentOne;
    public static final ComposableLambdaHolder contentTwo;

    static {
        ContentLambda2 first = ContentLambda2.firstEmptyContent;
        contentOne = new ComposableLambdaHolder(-669657056, first, false);
        ContentLambda2 second = ContentLambda2.secondEmptyContent;
        contentTwo = new ComposableLambdaHolder(-894175272, second, false);
    }
}
