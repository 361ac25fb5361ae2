package com.pelvivex.zigongapp.entity;

/**
 * Payload of the calls that answer with no data; it has no members.
 */
public class EmptyEntity {
}
