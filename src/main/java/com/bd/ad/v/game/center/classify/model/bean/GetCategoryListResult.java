package com.bd.ad.v.game.center.classify.model.bean;

// SKELETON
public class GetCategoryListResult  {

}
