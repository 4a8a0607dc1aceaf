/*
 * An empty class with no members or state; it serves only as a type.
 */
package com.talrotia.app.utrade;

public final class UtradeApplication_ComponentTreeDeps {
}
