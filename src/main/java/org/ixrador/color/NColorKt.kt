package org.ixrador.color
