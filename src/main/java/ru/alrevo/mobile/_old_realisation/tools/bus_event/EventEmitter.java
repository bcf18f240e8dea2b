package ru.alrevo.mobile._old_realisation.tools.bus_event;

/**
 * Something that reports its events to an OnEventHandler.
 */
public interface EventEmitter {

    void addOnEventHandler(OnEventHandler handler);

    void removeOnEventHandler(OnEventHandler handler);
}
