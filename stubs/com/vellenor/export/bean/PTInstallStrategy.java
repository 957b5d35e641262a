// Stand-in for the virtual engine's install strategies.
package com.vellenor.export.bean;

public enum PTInstallStrategy { INSTALL_ONLY, INSTALL_AND_UPDATE }
