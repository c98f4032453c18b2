/*
 * Provides unrelated demo methods with no fields: static greeting printers, empty ten-pass loops,
 * wall-clock ordering checks, methods that always end in a wrapped exception, and a Date factory.
 * No method calls another, so they can be exercised separately and in any order.
 */
package com.rx.plugin.ui.demo;

import java.util.Date;

public class SampleTasksE {

  public static void printHello(String[] args) {
    // Output is one fixed line; the args array is not consulted.
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFive(String[] args) {
    System.out.println("Hello");
  }

  void runEmptyLoop() {
    // No body and no side effect; the counter is scoped to the loop.
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void printTimeStatus() {
    // Baseline in milliseconds since the epoch; compared against two further readings taken below.
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  void throwWrappedFailure() {
    try {
      // Caught immediately, so the checked type is converted rather than declared; the resulting
      // RuntimeException always has this exception as its cause.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void runEmptyLoopTwo() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void runEmptyLoopThree() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void runEmptyLoopFour() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void runEmptyLoopFive() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  Date createDate() {
    // Fresh mutable Date per call, set to the time of construction.
    Date now = new Date();
    return now;
  }

  void printTimeStatusTwo() {
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  void printTimeStatusThree() {
    long start = System.currentTimeMillis();

    // if there was a time paradox here
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else {
      // maybe time stood still
      if (System.currentTimeMillis() == start) {
        System.out.println("Time stood still!");
      } else {
        System.out.println("Ok, time still moving forward");
      }
    }
  }

  void runEmptyLoopSix() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }

  void throwWrappedFailureTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFailureThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void throwWrappedFailureFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  void runEmptyLoopSeven() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
}
