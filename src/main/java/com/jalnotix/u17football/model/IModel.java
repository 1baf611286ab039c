/*
 * Empty marker interface implemented by every model type shown here.
 */
package com.jalnotix.u17football.model;

public interface IModel {
}
