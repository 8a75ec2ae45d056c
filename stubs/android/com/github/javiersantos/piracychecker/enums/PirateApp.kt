/*
 * Stand-in for PiracyChecker's PirateApp, handed to doNotAllow when a pirate app is found. The
 * stand-in checks the installer only, so it hands on none (null).
 */
package com.github.javiersantos.piracychecker.enums

class PirateApp private constructor()
