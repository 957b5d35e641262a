// Stand-in for the LB engine's runtime; the game process fills it in as the game application is made.
package com.vellenor.runtime;

public class LBRuntime extends PhantomRuntime {
}
