/*
 * An empty public class with no fields or methods; its annotation silences unused warnings for it.
 */
package com.mirorex.maxvpn;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {}
