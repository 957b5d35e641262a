/*
 * Declares an empty class that cannot be instantiated from outside it.
 */
package com.bd.ad.v.game.center.talentarea

class TalentGameDetailActivityCompanion private constructor()
