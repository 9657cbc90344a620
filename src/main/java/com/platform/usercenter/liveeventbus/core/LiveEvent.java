package com.platform.usercenter.liveeventbus.core;

/** An event type of the typed LiveEventBus: the bus keeps one channel per event class. */
public interface LiveEvent {
}
