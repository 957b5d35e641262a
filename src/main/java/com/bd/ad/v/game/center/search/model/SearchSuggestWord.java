package com.bd.ad.v.game.center.search.model;

// SKELETON
public class SearchSuggestWord  {

}
