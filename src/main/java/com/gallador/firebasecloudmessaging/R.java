package com.gallador.firebasecloudmessaging;

public final class R {
  private R() {}
}
