// Stand-in for the com.pixelmonmod API's RegistryValue.
package com.pixelmonmod.pixelmon.api.registries;

public record RegistryValue<T>(T value) {
    public java.util.Optional<T> getValue() { return java.util.Optional.ofNullable(value); }
}
