/*
 * Marker interface with no members, so implementing it adds no methods.
 */
package com.github.bratetra.lab.leisure.common.utils.json;

public interface JsonResultFilterSupport {
}
