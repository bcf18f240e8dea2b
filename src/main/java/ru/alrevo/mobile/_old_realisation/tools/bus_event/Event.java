package ru.alrevo.mobile._old_realisation.tools.bus_event;

/**
 * A named event carrying data, passed from an EventEmitter to its OnEventHandler.
 */
public class Event<D> {

    private final String name;

    private final D data;

    public Event(String name, D data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public D getData() {
        return data;
    }
}
