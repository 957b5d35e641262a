package com.bd.ad.v.game.center.home.v2.event

/** Posted once the dislike tip has done its job, so every card that shows it hides it. */
class DislikeTipsEvent
