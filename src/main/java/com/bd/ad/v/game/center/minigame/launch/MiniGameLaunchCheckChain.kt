/*
 * Links the given checkers into one chain, and launch() starts it from the first.
 */
package com.bd.ad.v.game.center.minigame.launch

/**
 * 启动检测链，负责启动小游戏之前的链式检测工作
 */
internal class MiniGameLaunchCheckChain(private val checker: AbsLaunchChecker) {

    companion object {
        /**
         * Example: with checkers A, B and C, A.nextChecker becomes B and B.nextChecker becomes C,
         * while C keeps whatever nextChecker it already had. An empty argument list fails at
         * checkers[0].
         */
        fun createLaunchChain(vararg checkers: AbsLaunchChecker): MiniGameLaunchCheckChain {
            checkers.forEachIndexed { index, absLaunchChecker ->
                if (index + 1 < checkers.size) {
                    absLaunchChecker.nextChecker = checkers[index + 1]
                }
            }
            return MiniGameLaunchCheckChain(checkers[0])
        }
    }

    fun launch() {
        checker.check()
    }

}
