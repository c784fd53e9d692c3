package com.obrodor.gamebox;

/**
 * Empty marker class generated alongside the data binding classes.
 */
public class DataBindingTriggerClass {
}
