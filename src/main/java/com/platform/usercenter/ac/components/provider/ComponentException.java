package com.platform.usercenter.ac.components.provider;

/** No component of the asked type is registered with the component service. */
public class ComponentException extends RuntimeException {
    public ComponentException(String message) {
        super(message);
    }
}
