package com.beldalio.cosyinteriors;

/** Marks kitchen-run blocks that kitchen benches connect to at their sides. */
public interface KitchenRun {}
