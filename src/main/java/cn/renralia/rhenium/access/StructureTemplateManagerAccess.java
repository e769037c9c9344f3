/*
 * Declares one accessor that reports a count of cached structure templates as an int.
 */
package cn.renralia.rhenium.access;

public interface StructureTemplateManagerAccess {
    int rhenium$getCachedTemplateCount();
}
