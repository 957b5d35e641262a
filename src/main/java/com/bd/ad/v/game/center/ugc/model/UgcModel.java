package com.bd.ad.v.game.center.ugc.model;

import java.io.Serializable;

/**
 * The local game a user picked to upload, kept by UgcModelHolder between the upload screens.
 */
public class UgcModel implements Serializable {
}
